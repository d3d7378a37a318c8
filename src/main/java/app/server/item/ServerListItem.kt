/*
 * A server list row: its view type id and optional ServerEntry.
 */
package app.server.item

import serverlist.ServerEntry

interface ServerListItem {
    val viewType: Int
    val content: ServerEntry?
}
