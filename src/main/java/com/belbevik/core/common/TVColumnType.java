/*
 * Column kinds. The enum name is sent as the type query value for channel lists.
 */
package com.belbevik.core.common;

public enum TVColumnType {
    TV, RADIO
}
