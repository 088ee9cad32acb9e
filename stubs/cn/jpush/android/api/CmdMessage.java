// Stand-in for the JPush SDK (not served): the result of an SDK command; only logged by the app.
package cn.jpush.android.api;

public class CmdMessage {
}
