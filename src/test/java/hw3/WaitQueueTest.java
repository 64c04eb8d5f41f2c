/*
 * Checks that a WaitQueue offers only legs with flag 1, and that setFlag releases one person's
 * waiting leg.
 */
package hw3;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WaitQueueTest {
    @Test
    void handsOnlyLegsMarkedReady() {
        WaitQueue waitQueue = new WaitQueue();
        MyRequest later = new MyRequest(1, 5, 'B', 'B', 1, 0);
        MyRequest ready = new MyRequest(3, 3, 'A', 'C', 2, 1);
        MyRequest other = new MyRequest(1, 7, 'B', 'B', 3, 0);
        waitQueue.addPerson(later);
        waitQueue.addPerson(ready);
        waitQueue.addPerson(other);
        // needWait is false while one leg is ready, even with a flag-0 leg ahead of it and another
        // behind it.
        assertFalse(waitQueue.needWait());
        assertSame(ready, waitQueue.getHeader());
        waitQueue.remove(ready);
        assertTrue(waitQueue.needWait());
        // With only flag-0 legs left, getHeader gives null rather than one of them.
        assertNull(waitQueue.getHeader());
        // setFlag gets 1, the id of later: only later becomes ready, because other (person 3)
        // still leaves needWait true once later is removed.
        waitQueue.setFlag(1);
        assertFalse(waitQueue.needWait());
        assertSame(later, waitQueue.getHeader());
        waitQueue.remove(later);
        assertTrue(waitQueue.needWait());
    }
}
