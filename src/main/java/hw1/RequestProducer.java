/*
 * Reads person requests from standard input on its own thread and appends each to its building's
 * queue, waking that queue's waiters.
 */
package hw1;

import com.oocourse.elevator1.ElevatorInput;
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;

public class RequestProducer implements Runnable {
    private final ArrayList<WaitQueue> waitQueues;

    public RequestProducer(ArrayList<WaitQueue> waitQueues) {
        this.waitQueues = waitQueues;
    }

    @Override
    public void run() {
        ElevatorInput elevatorInput = new ElevatorInput(System.in);
        while (true) {
            PersonRequest personRequest = elevatorInput.nextPersonRequest();
            // A null request marks the end of input.
            if (personRequest == null) {
                break;
            }
            char buildingId = personRequest.getFromBuilding();
            // Subtracting 'A' maps 'A'..'E' to indexes 0..4.
            WaitQueue waitQueue = waitQueues.get(buildingId - 'A');
            synchronized (waitQueue) {
                waitQueue.addPerson(personRequest);
                waitQueue.notifyAll();
            }
        }
        // Closing every queue and notifying lets each elevator finish once its queue is drained
        // and no one is aboard.
        for (int i = 0; i < 5; i++) {
            WaitQueue waitQueue = waitQueues.get(i);
            synchronized (waitQueue) {
                waitQueue.close();
                waitQueue.notifyAll();
            }
        }
    }
}
