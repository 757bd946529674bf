/*
 * Prints a message to standard output only when MGJ_Java_Log_EnabledB is true.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

public final class MGJ_Log {

  static void p(String MGJ_LOG_param) {
    if (MGJ_Config.MGJ_Java_Log_EnabledB) {
      System.out.println(MGJ_LOG_param);
    }
  }

}
