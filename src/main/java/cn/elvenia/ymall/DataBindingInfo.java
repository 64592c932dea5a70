/*
 * Declares an empty public class with no fields or methods.
 */
package cn.elvenia.ymall;

public class DataBindingInfo {
}
