/*
 * Reads person requests and elevator-add requests from standard input on its own thread. Person
 * requests go to a shared queue chosen by the kind of trip. Elevator requests start a new elevator
 * and a controller that feeds it from the matching shared queue. At end of input every shared
 * queue is closed, which lets controllers and then elevators finish.
 */
package hw2;

import com.oocourse.elevator2.ElevatorInput;
import com.oocourse.elevator2.ElevatorRequest;
import com.oocourse.elevator2.PersonRequest;
import com.oocourse.elevator2.Request;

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
            Request request = elevatorInput.nextRequest();
            if (request == null) {
                break;
            } else if (request instanceof PersonRequest) {
                PersonRequest personRequest = (PersonRequest) request;
                dealPersonal(personRequest);
            } else if (request instanceof ElevatorRequest) {
                ElevatorRequest elevatorRequest = (ElevatorRequest) request;
                dealElevator(elevatorRequest);
            }
        }
        closeWaitQueues();
    }

    public void dealPersonal(PersonRequest personRequest) {
        char fromBuilding = personRequest.getFromBuilding();
        char toBuilding = personRequest.getToBuilding();
        int fromFloor = personRequest.getFromFloor();
        int toFloor = personRequest.getToFloor();
        // A trip on one floor goes to index toFloor + 4, so floor 1 lands at 5 and floor 10 at 14;
        // a trip within one building goes to index fromBuilding - 'A'. A request is queued only in
        // these two cases.
        if (toFloor == fromFloor) {
            WaitQueue waitQueue = waitQueues.get(toFloor + 4);
            synchronized (waitQueue) {
                waitQueue.addPerson(personRequest);
                waitQueue.notifyAll();
            }
        } else {
            if (fromBuilding == toBuilding) {
                WaitQueue waitQueue = waitQueues.get(fromBuilding - 'A');
                synchronized (waitQueue) {
                    waitQueue.addPerson(personRequest);
                    waitQueue.notifyAll();
                }
            }
        }
    }

    /**
     * Each new elevator gets a fresh private queue, while its controller shares the building or
     * floor queue with controllers already serving it, so requests are split among them as they
     * are taken.
     */
    public void dealElevator(ElevatorRequest elevatorRequest) {
        if (elevatorRequest.getType().equals("building")) {
            char buildingId = elevatorRequest.getBuilding();
            String id = elevatorRequest.getElevatorId();
            WaitQueue waitQueue = new WaitQueue();
            Elevator elevator = new Elevator(id, buildingId, 1, waitQueue, "building");
            Controller controller = new Controller(waitQueues.get(buildingId - 'A'), waitQueue);
            (new Thread(elevator)).start();
            (new Thread(controller)).start();
        } else if (elevatorRequest.getType().equals("floor")) {
            int floorId = elevatorRequest.getFloor();
            String id = elevatorRequest.getElevatorId();
            WaitQueue waitQueue = new WaitQueue();
            // A floor elevator starts at building A on its floor.
            Elevator elevator = new Elevator(id, 'A', floorId, waitQueue, "floor");
            Controller controller = new Controller(waitQueues.get(floorId + 4), waitQueue);
            (new Thread(elevator)).start();
            (new Thread(controller)).start();
        }
    }

    public void closeWaitQueues() {
        // Closes all 15 queues, the same count MainClass creates.
        for (int i = 0; i < 15; i++) {
            WaitQueue waitQueue = waitQueues.get(i);
            synchronized (waitQueue) {
                waitQueue.close();
                waitQueue.notifyAll();
            }
        }
    }
}
