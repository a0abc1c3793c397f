/*
 * Two media kinds, audio and video, with no fields or behavior.
 */
package com.gartaza.radio2;

public enum MediaType
{
    AUDIO, 
    VIDEO;
}
