// Stand-in of the host platform: one signed-in user.
package kd.bos.context;

public class RequestContext {

	public static RequestContext get() {
		return new RequestContext();
	}

	public Long getCurrUserId() {
		return 1L;
	}
}
