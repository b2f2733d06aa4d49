/*
 * Message codes shared by the decode handler and its observer; each value is distinct, so they can
 * be switched on.
 */
package com.selnolia.control.phone.client.qr.decode;

public class Ids {
  public static final int AUTO_FOCUS = 0;
  public static final int RESTART_PREVIEW = 1;
  public static final int DECODE_SUCCEEDED = 2;
  public static final int DECODE_FAILED = 3;
  public static final int DECODE = 4;
  public static final int QUIT = 5;
}
