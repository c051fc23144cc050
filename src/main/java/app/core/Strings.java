/*
 * Joins title with obj's string form; a null obj appears as "null".
 */
package app.core;

public final class Strings{
    public static String concat(String title, Object obj){
        return title + obj;
    }
}
