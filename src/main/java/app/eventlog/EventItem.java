/*
 * Pairs one analytics event with a time value; either field may be null.
 */
package app.eventlog;

import events.brokk.AnalyticEvent;

public class EventItem {

    public Long time;

    public AnalyticEvent event;

}
