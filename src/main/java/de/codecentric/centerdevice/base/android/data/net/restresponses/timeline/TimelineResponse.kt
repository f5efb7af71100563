package de.codecentric.centerdevice.base.android.data.net.restresponses.timeline

/**
 * One timeline entry, e.g. {"id", "type", "timestamp", "creator": userId, "details": {...}}.
 */
class TimelineResponse(
        val id: String,
        val type: String,
        val timestamp: String,
        val creator: String,
        val details: HashMap<String, String>
)
