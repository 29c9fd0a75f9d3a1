/*
 * An empty subclass for responses with only the common fields.
 */
package app.comment.reply.bean;

public class DefaultBaseBean extends BaseBean {
}
