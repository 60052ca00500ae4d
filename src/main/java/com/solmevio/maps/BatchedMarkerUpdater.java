/*
 * Runs periodic passes over map markers on the Handler of the thread that first calls getInstance.
 * addMarker queues a marker and, if no pass is pending, posts flushTask 40 ms later. Each run
 * calls flush, which drops every marker whose X() returns false. It then reposts itself while any
 * markers remain; otherwise it clears scheduled, so the next addMarker starts the cycle again.
 */
package com.solmevio.maps;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

public class BatchedMarkerUpdater {

  private static BatchedMarkerUpdater instance;

  private final LinkedList<MapMarker> markers = new LinkedList<>();
  private boolean scheduled = false;
  private final Handler handler;
  private final Runnable flushTask;
  private final long delayMillis = 40;
  /**
   * Scratch list that lets flush remove markers after its loop, because removing from markers
   * while iterating over it would throw ConcurrentModificationException.
   */
  private final LinkedList<MapMarker> pendingRemoval = new LinkedList<>();

  private BatchedMarkerUpdater() {
    handler = new Handler(Looper.myLooper());
    flushTask = new Runnable() {
      @Override
      public void run() {
        flush();
        if (markers.size() > 0) {
          handler.postDelayed(flushTask, delayMillis);
        } else {
          scheduled = false;
        }
      }
    };
  }

  static BatchedMarkerUpdater getInstance() {
    if (instance == null) {
      synchronized (BatchedMarkerUpdater.class) {
        instance = new BatchedMarkerUpdater();
      }
    }
    return instance;
  }

  public void addMarker(MapMarker marker) {
    markers.add(marker);
    if (!scheduled) {
      scheduled = true;
      handler.postDelayed(flushTask, delayMillis);
    }
  }

  public boolean containsMarker(MapMarker marker) {
    return markers.contains(marker);
  }

  public void removeMarker(MapMarker marker) {
    markers.remove(marker);
  }

  public void flush() {

    for (MapMarker marker: markers) {
      if (!marker.X()) {
        pendingRemoval.add(marker);
      }
    }
    if(pendingRemoval.size()>0){
      markers.removeAll(pendingRemoval);
      pendingRemoval.clear();
    }
  }
}
