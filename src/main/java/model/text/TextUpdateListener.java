package model.text;

import java.util.List;

import callback.Callback;

public interface TextUpdateListener {

    /**
     * Carries the old segment, a segment count, the replacement segments and the segment that
     * follows.
     */
    void notifyChange(Segment oldSegment, int nSegments, List<Segment> newSegments, Segment nextSegment);

    <T> void dispatch(T glyphs, Callback entity);
}
