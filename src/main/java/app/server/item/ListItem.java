package app.server.item;

/**
 * One row of the server list: a section title or a server. getViewType() is a ServerItemType
 * typeId; getContent() is the row itself, which the list adapter casts to its concrete type.
 */
public interface ListItem {

    int getViewType();

    ListItem getContent();
}
