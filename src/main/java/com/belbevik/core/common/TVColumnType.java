package com.belbevik.core.common;

/** The kinds of channel the media tab lists. */
public enum TVColumnType {
    TV, RADIO
}
