/*
 * Common fields of a JSON response: Gson fills error code, error message and status from the keys
 * error_code, error_msg and s. logout is matched by its own name.
 */
package app.comment.reply.bean;

import com.google.gson.annotations.SerializedName;

public class BaseBean {
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("error_msg")
    public String errorMsg;
    @SerializedName("s")
    public String status;
    public int logout;

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "error_code=" + errorCode +
                ", error_msg='" + errorMsg + '\'' +
                ", s='" + status + '\'' +
                ", logout=" + logout +
                '}';
    }
}
