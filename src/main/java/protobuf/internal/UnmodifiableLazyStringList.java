/*
 * Read-only view of another LazyStringList. Reads, size and raw elements go straight to the
 * wrapped list, so later changes to that list show through the view. Both iterator kinds forward
 * navigation to iterators of the wrapped list and throw UnsupportedOperationException on remove,
 * set and add. addByteString throws too, and AbstractList's own add, set and remove throw by
 * default.
 */
package protobuf.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps another
 * {@link LazyStringList} such that it cannot be modified
 * via the wrapper.
 *
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
  /**
   * The wrapped list itself, not a copy, so the view always shows its current contents.
   */
  public final LazyStringList list;

  public UnmodifiableLazyStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public List<?> getUnderlyingList() {
    return list.getUnderlyingList();
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      // One delegate iterator is created for each iterator() call, so iteration follows the
      // wrapped list's own iterator rules.
      public Iterator<String> delegateIterator = list.iterator();
      @Override
      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateIterator.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      // Starts at the requested index, and an out-of-range index fails in the wrapped list's
      // listIterator call.
      public ListIterator<String> delegateListIterator = list.listIterator(index);
      @Override
      public boolean hasNext() {
        return delegateListIterator.hasNext();
      }

      @Override
      public String next() {
        return delegateListIterator.next();
      }

      @Override
      public boolean hasPrevious() {
        return delegateListIterator.hasPrevious();
      }

      @Override
      public String previous() {
        return delegateListIterator.previous();
      }

      @Override
      public int nextIndex() {
        return delegateListIterator.nextIndex();
      }

      @Override
      public int previousIndex() {
        return delegateListIterator.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String o) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String o) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public int size() {
    // Read from the wrapped list on each call, never cached.
    return list.size();
  }

  @Override
  public void addByteString(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // Already unmodifiable, so the view returns itself instead of wrapping again.
    return this;
  }
}
