package app.detail.dianping;

/**
 * 点评回调接口
 */
public interface DianPingCallback {
}
