/*
 * Declares an empty class with no fields, getters or setters.
 */
package com.mivonia.lolita.mode.bean;

public class SkirtDataConfigItemBean {
}
