/*
 * Holds pending requests in arrival order plus an end flag meaning no more will be added; it has
 * no locking of its own, so callers synchronize on the instance and notifyAll after changes.
 */
package hw2;

import com.oocourse.elevator2.PersonRequest;

import java.util.LinkedList;

public class WaitQueue {
    //  Lsit For Storage
    private final LinkedList<PersonRequest> linkedList = new LinkedList<>();
    private boolean end = false;

    public WaitQueue() {

    }

    public boolean isEmpty() {
        return linkedList.isEmpty();
    }

    public boolean isEnd() {
        return end;
    }

    public void addPerson(PersonRequest personRequest) {
        linkedList.add(personRequest);
    }

    public void close()
    {
        end = true;
    }

    // Tool Method
    public PersonRequest getHeader() {
        // Throws NoSuchElementException when the list is empty.
        return linkedList.getFirst();
    }

    public int getLength() {
        return linkedList.size();
    }

    public PersonRequest getPerson(int i) {
        return linkedList.get(i);
    }

    public void remove(PersonRequest personRequest) {
        // Removes the first element equal to the argument.
        linkedList.remove(personRequest);
    }
}
