package com.yandex.mobile.ads.impl;

/** Stand-in for the maker's ad SDK (an ad service, not rebuilt): the player of an ad break; it keeps the click handler it is given. */
public class AdBreakPlayer {
    private ClickHandlerBinding clickHandlerBinding;

    public void setClickHandlerBinding(ClickHandlerBinding clickHandlerBinding) {
        this.clickHandlerBinding = clickHandlerBinding;
    }
}
