/*
 * View type ids for server list rows: 0 items, 1 titles.
 */
package app.server.item

enum class ServerItemType(val typeId: Int) {
    SERVER_ITEM(0),
    SERVER_TITLE(1),
}
