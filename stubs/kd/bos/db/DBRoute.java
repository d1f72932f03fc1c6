// Stand-in of the host platform.
package kd.bos.db;

public class DBRoute {

	public static DBRoute of(String routeKey) {
		return new DBRoute();
	}
}
