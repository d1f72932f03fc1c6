// Stand-in of the host platform.
package kd.bos.entity.datamodel.events;

public class BizDataEventArgs {
}
