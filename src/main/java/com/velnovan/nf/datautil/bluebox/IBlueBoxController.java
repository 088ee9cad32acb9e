package com.velnovan.nf.datautil.bluebox;

/**
 * One BLE link to a car's box: commands go out with writeCmd, replies come back through
 * BlueBoxStateListener.onReadResult.
 */
public interface IBlueBoxController {

    /**
     * Sends a text command (BJ boxes).
     */
    void writeCmd(String cmd);

    /**
     * Sends a binary command (WL boxes).
     */
    void writeCmd(byte[] data);

    boolean isConnected();

    void disConnect();

    /**
     * Disconnects and stops everything; the controller is not used again.
     */
    void onDestory();

    /**
     * Called on the main thread.
     */
    interface BlueBoxStateListener<T> {
        /**
         * The box was not found, or the link could not be set up.
         */
        void onConnectFailure();

        /**
         * The link is up and replies can be received.
         */
        void onConnectSuccess();

        /**
         * An established link was lost or closed.
         */
        void onDisConnected();

        /**
         * The last part of a command was written.
         */
        void onSendCmdEnd();

        void onReadResult(T data);
    }
}
