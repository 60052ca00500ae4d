/*
 * Single-method contract for anything that can be told to stop.
 */
package app.lifecycle;

public interface Stoppable {

    public void stop();

}
