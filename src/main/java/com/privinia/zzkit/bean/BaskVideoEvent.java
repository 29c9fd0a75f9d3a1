package com.privinia.zzkit.bean;

/**
 * Posted when a review's video changes its muted state ("1" muted) or reports how far it played.
 */
public class BaskVideoEvent {
    public final String muted;
    public final String duration;

    public BaskVideoEvent(String muted, String duration) {
        this.muted = muted;
        this.duration = duration;
    }

    public String getMuted() {
        return muted;
    }

    public String getDuration() {
        return duration;
    }
}
