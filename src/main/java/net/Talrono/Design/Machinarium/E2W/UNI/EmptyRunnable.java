/*
 * Runnable that keeps an activity reference and does nothing when run.
 */
package net.Talrono.Design.Machinarium.E2W.UNI;

class EmptyRunnable implements Runnable {
    final ActivityBase activity;
    
   EmptyRunnable(ActivityBase instance) 
   {
    activity = instance;
   }

   @Override
   public void run() 
   {
   }
}
