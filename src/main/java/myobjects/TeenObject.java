/*
 * Holds one wallpaper's asset file name, which is appended to the image folder path when loading,
 * plus a mutable lock flag.
 */
package myobjects;

public class TeenObject {
    String pathBackground;
    boolean lock;

    public TeenObject(String pathBackground, boolean lock) {
        this.pathBackground = pathBackground;
        this.lock = lock;
    }

    public String getPathBackground() {
        return pathBackground;
    }

    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setPathBackground(String pathBackground) {
        this.pathBackground = pathBackground;
    }
}
