/*
 * Holds one permission name string as a constant in a nested permission class.
 */
package cn.elvenia.ymall;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "cn.elvenia.ymall.permission.JPUSH_MESSAGE";
    }
}
