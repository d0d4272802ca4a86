package com.mivonia.lolita.mode.bean;

/**
 * Declares no fields or methods; its instances carry meaning only through their type.
 */
public class EventBusPostProgressBean {
}
