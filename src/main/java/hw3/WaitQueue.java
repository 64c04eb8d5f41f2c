/*
 * Holds requests and an end mark, with no locking of its own. Callers lock the instance and use
 * its monitor for wait and notifyAll. A flag of 1 marks an entry as ready to be served, and 0
 * marks a later leg that is on hold.
 */
package hw3;

import java.util.LinkedList;

public class WaitQueue {
    private final LinkedList<MyRequest> linkedList;
    private boolean end;

    public WaitQueue() {
        linkedList = new LinkedList<>();
        end = false;
    }

    public boolean isEmpty() {
        return linkedList.isEmpty();
    }

    public boolean isEnd() {
        return end;
    }

    public void addPerson(MyRequest personRequest) {
        linkedList.add(personRequest);
    }

    public void close() {
        end = true;
    }

    /**
     * Returns the earliest entry that is ready, or null if none is.
     */
    public MyRequest getHeader() {
        for (MyRequest person : linkedList) {
            if (person.getFlag() == 1) {
                return person;
            }
        }
        return null;
    }

    public int getLength() {
        return linkedList.size();
    }

    public MyRequest getPerson(int index) {
        return linkedList.get(index);
    }

    public void remove(MyRequest personRequest) {
        linkedList.remove(personRequest);
    }

    /**
     * Returns true when no entry is ready, which includes an empty queue.
     */
    public boolean needWait() {
        for (MyRequest person : linkedList) {
            if (person.getFlag() == 1) {
                return false;
            }
        }
        return true;
    }

    public boolean containsPerson(int personId) {
        for (MyRequest person : linkedList) {
            if (person.getPersonId() == personId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every entry with this person id as ready, not just the first one.
     */
    public void setFlag(int personId) {
        for (MyRequest person : linkedList) {
            if (person.getPersonId() == personId) {
                person.setFlag(1);
            }
        }
    }
}
