// Stand-in for the host's MOF repository: the values of a many-valued property, a list without
// repeats.
package oracle.mof.model;

import java.util.ArrayList;

public class ListSet<E> extends ArrayList<E> {

  @Override
  public boolean add(E element) {
    return !contains(element) && super.add(element);
  }

  @Override
  public void add(int index, E element) {
    if (!contains(element))
      super.add(index, element);
  }
}
