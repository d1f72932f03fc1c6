// Stand-in of the host platform.
package kd.bos.logging;

public class Log {

	public void info(String msg) {
		System.out.println(msg);
	}

	public void error(String msg, Throwable t) {
		System.err.println(msg);
		t.printStackTrace();
	}
}
