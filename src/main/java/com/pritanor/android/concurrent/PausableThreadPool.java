/*
 * ThreadPoolExecutor that can hold back task start-up. pause sets a flag under a ReentrantLock,
 * and beforeExecute makes each worker wait on a Condition of that lock until resume clears the
 * flag and signals. A task implementing PausableTask can pause the pool itself after it runs, by
 * returning true from shouldPause. Tasks already running are not stopped; only workers about to
 * start a task wait.
 */
package com.pritanor.android.concurrent;

import com.pritanor.android.logger.SMTLogger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PausableThreadPool extends ThreadPoolExecutor {
   /**
    * Guarded by pauseLock; it is read and written only while that lock is held.
    */
   private boolean paused;
   private ReentrantLock pauseLock = new ReentrantLock();
   /**
    * Created from pauseLock in the constructor, so await and signalAll use the same lock that
    * guards paused.
    */
   private Condition resumeCondition;

   public PausableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
      this.resumeCondition = this.pauseLock.newCondition();
   }

   public void pause() {
      this.pauseLock.lock();

      try {
         this.paused = true;
      } catch (Throwable e) {
         try {
            SMTLogger.INSTANCE.printStackTrace(e);
         } finally {
            this.pauseLock.unlock();
         }

         return;
      }

      this.pauseLock.unlock();
   }

   public void resume() {
      this.pauseLock.lock();
      try {
         this.paused = false;
         // signalAll wakes every worker blocked in beforeExecute, not just one.
         this.resumeCondition.signalAll();
      } finally {
         this.pauseLock.unlock();
      }
   }

   @Override
   protected void afterExecute(Runnable runnable, Throwable throwable) {
      super.afterExecute(runnable, throwable);
      // Only PausableTask runs can trigger a pause. An exception from shouldPause is logged rather
      // than thrown, so the worker thread keeps running.
      if (runnable instanceof PausableThreadPool.PausableTask) {
         try {
            if (((PausableThreadPool.PausableTask)runnable).shouldPause()) {
               this.pause();
            }
         } catch (Throwable e) {
            SMTLogger.INSTANCE.printStackTrace(e);
         }

      }
   }

   // Blocks the worker thread for as long as the pool is paused.
   @Override
   protected void beforeExecute(Thread thread, Runnable runnable) {
      super.beforeExecute(thread, runnable);
      this.pauseLock.lock();
      try {
         // A loop rather than an if, so a spurious wakeup, or a resume quickly followed by another
         // pause, sends the worker back to waiting.
         while (this.paused) {
            this.resumeCondition.await();
         }
      } catch (Throwable e) {
         SMTLogger.INSTANCE.printStackTrace(e);
         // await clears the interrupt flag when it throws InterruptedException; interrupting the
         // thread again restores the flag so the executor can see it.
         thread.interrupt();
      } finally {
         this.pauseLock.unlock();
      }
   }

   public interface PausableTask extends Runnable {
      boolean shouldPause();
   }
}
