/*
 * Has no parser of its own: fastjson fills url, thumb and duration by field name, and duration
 * stays text.
 */
package com.drabetro.client.data;

/**
 * The payload of a draft, as fastjson reads and writes it: the video (url, thumb, duration) or
 * one picture of a gallery (url and thumb).
 */
public class DraftPayloadEntity {

    public String url;
    public String thumb;
    public String duration;
}
