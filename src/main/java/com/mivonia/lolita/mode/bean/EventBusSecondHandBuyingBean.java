package com.mivonia.lolita.mode.bean;

/**
 * Declares no fields or methods, so an instance conveys nothing beyond its type.
 */
public class EventBusSecondHandBuyingBean {
}
