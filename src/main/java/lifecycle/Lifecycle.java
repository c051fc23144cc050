/*
 * Three callbacks an observer gets as its host resumes, pauses or is destroyed.
 */
package lifecycle;

public interface Lifecycle {
    
    void onResume();

    void onPause();

    void onDestroy();
}
