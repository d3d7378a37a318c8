/*
 * Abstract base for server list rows, implementing ListItem for them.
 */
package server.listitem

import app.server.item.ListItem

abstract class ServerListItem : ListItem
