/*
 * Reads requests from standard input and splits each trip into legs for the shared queues. Indexes
 * 0 to 4 are buildings A to E, and 5 to 14 are floors 1 to 10. The first leg gets flag 1 and later
 * legs get flag 0, and an elevator sets a later leg's flag to 1 when the rider leaves the earlier
 * leg. New elevators each get a thread and a controller thread. switchInfos records which
 * buildings each floor links, and routing reads it.
 */
package hw3;

import com.oocourse.elevator3.ElevatorInput;
import com.oocourse.elevator3.ElevatorRequest;
import com.oocourse.elevator3.PersonRequest;
import com.oocourse.elevator3.Request;

import java.util.ArrayList;

public class RequestProducer implements Runnable {

    private final ArrayList<WaitQueue> waitQueues;
    /**
     * There is one mask per floor 1 to 10, at index floor - 1. Bit i means the building 'A' + i is
     * served there.
     */
    private final ArrayList<Integer> switchInfos;

    public RequestProducer(ArrayList<WaitQueue> waitQueues) {
        this.waitQueues = waitQueues;
        switchInfos = new ArrayList<>();
    }

    private void initSwitchInfos() {
        for (int i = 0; i < 10; i++) {
            switchInfos.add(0);
        }
        // Floor 1 starts with all five buildings linked, which matches the horizontal elevator
        // that MainClass creates.
        switchInfos.set(0, 0x1f);
    }

    public void run() {
        ElevatorInput elevatorInput = new ElevatorInput(System.in);
        initSwitchInfos();
        while (true) {
            Request request = elevatorInput.nextRequest();
            // A null request means the input has ended, so every shared queue is closed.
            if (request == null) {
                closeWaitQueues();
                return;
            } else {
                if (request instanceof PersonRequest) {
                    PersonRequest personRequest = (PersonRequest) request;
                    dealPersonal(personRequest);
                } else if (request instanceof ElevatorRequest) {
                    ElevatorRequest elevatorRequest = (ElevatorRequest) request;
                    dealElevator(elevatorRequest);
                }
            }
        }
    }

    public void dealPersonal(PersonRequest personRequest) {
        char fromBuilding = personRequest.getFromBuilding();
        char toBuilding = personRequest.getToBuilding();
        int fromFloor = personRequest.getFromFloor();
        int toFloor = personRequest.getToFloor();
        int personId = personRequest.getPersonId();
        // Same building: one vertical leg. Same floor that one horizontal elevator links: one
        // horizontal leg. Both legs get flag 1.
        if (fromBuilding == toBuilding) {
            WaitQueue waitQueue = waitQueues.get(fromBuilding - 'A');
            synchronized (waitQueue) {
                waitQueue.addPerson(new MyRequest(personRequest, 1));
                waitQueue.notifyAll();
            }
        } else if (toFloor == fromFloor && check(fromBuilding, toBuilding, toFloor)) {
            WaitQueue waitQueue = waitQueues.get(toFloor + 4);
            synchronized (waitQueue) {
                waitQueue.addPerson(new MyRequest(personRequest, 1));
                waitQueue.notifyAll();
            }
        } else {
            // The trip starts with a horizontal ride on the start floor, then a vertical ride in
            // the target building from that floor.
            if (check(fromBuilding, toBuilding, fromFloor)) {
                addRequest(fromFloor + 4, fromBuilding,
                        toBuilding, fromFloor, fromFloor, 1, personId);
                addRequest(toBuilding - 'A', toBuilding,
                        toBuilding, fromFloor, toFloor, 0, personId);
            } else if (check(fromBuilding, toBuilding, toFloor)) {
                addRequest(fromBuilding - 'A', fromBuilding, fromBuilding,
                        fromFloor, toFloor, 1, personId);
                addRequest(toFloor + 4, fromBuilding,
                        toBuilding, toFloor, toFloor, 0, personId);
            } else {
                // There are three legs: vertical to a linking floor, across, then vertical in the
                // target building. For example, B-3 to D-7 with only floor 1 linked gives B 3 to
                // 1, then floor 1 B to D, then D 1 to 7.
                int bestFloor = checkBestFloor(fromBuilding,
                        toBuilding, fromFloor, toFloor);
                addRequest(fromBuilding - 'A', fromBuilding, fromBuilding,
                        fromFloor, bestFloor, 1, personId);
                addRequest(bestFloor + 4, fromBuilding,
                        toBuilding, bestFloor, bestFloor, 0, personId);
                addRequest(toBuilding - 'A', toBuilding,
                        toBuilding, bestFloor, toFloor, 0, personId);
            }
        }
    }

    private void addRequest(int queueIndex,
                            char fromBuilding,
                            char toBuilding,
                            int fromFloor,
                            int toFloor,
                            int flag,
                            int personId) {
        WaitQueue waitQueue = waitQueues.get(queueIndex);
        synchronized (waitQueue) {
            waitQueue.addPerson(new MyRequest(fromFloor,
                    toFloor,
                    fromBuilding,
                    toBuilding,
                    personId,
                    flag));
            waitQueue.notifyAll();
        }
    }

    public void dealElevator(ElevatorRequest elevatorRequest) {
        double speed = elevatorRequest.getSpeed();
        int maxContent = elevatorRequest.getCapacity();
        int switchInfo = elevatorRequest.getSwitchInfo();
        if (elevatorRequest.getType().equals("building")) {
            char buildingId = elevatorRequest.getBuilding();
            String id = elevatorRequest.getElevatorId();
            // A new vertical elevator starts at floor 1 and shares the queue of its building with
            // any other elevators there.
            setNewElevator(id, buildingId, 1,
                    waitQueues.get(buildingId - 'A'),
                    "building", speed, maxContent, 0);
        } else if (elevatorRequest.getType().equals("floor")) {
            int floorId = elevatorRequest.getFloor();
            String id = elevatorRequest.getElevatorId();
            setNewElevator(id, 'A', floorId,
                    waitQueues.get(floorId + 4),
                    "floor", speed, maxContent, switchInfo);
            // OR-ing the masks means a floor served by several horizontal elevators links the
            // union of their buildings. For example, 0b00101 links A and C.
            int info = switchInfos.get(floorId - 1);
            switchInfos.set(floorId - 1, info | switchInfo);
        }
    }

    public void setNewElevator(String id,
                               char buildingId,
                               int floor,
                               WaitQueue waitQueue,
                               String type,
                               double speed,
                               int maxContent,
                               int switchInfo) {
        // Each elevator has its own private queue. Its controller feeds it from the shared queue,
        // so elevators on one shared queue compete through their controllers.
        WaitQueue newWaitQueue = new WaitQueue();
        Elevator elevator = new Elevator(id, buildingId, floor,
                newWaitQueue, type, speed, maxContent, switchInfo);
        Controller controller = new Controller(waitQueue, newWaitQueue);
        new Thread(elevator).start();
        new Thread(controller).start();
    }


    public void closeWaitQueues() {
        for (int i = 0; i < 15; i++) {
            WaitQueue waitQueue = waitQueues.get(i);
            synchronized (waitQueue) {
                waitQueue.close();
                waitQueue.notifyAll();
            }
        }
    }

    /**
     * This is true only if both buildings have their bit set in the mask of this floor. floor must
     * be 1 to 10.
     */
    private boolean check(char fromBuilding, char toBuilding, int floor) {
        int info = switchInfos.get(floor - 1);
        int from = fromBuilding - 'A';
        int to = toBuilding - 'A';
        return checkBit(info, from) && checkBit(info, to);
    }

    private boolean checkBit(int info, int building) {
        return (info & (1 << building)) == (1 << building);
    }

    /**
     * Picks the linked floor with the least total vertical travel, |fromFloor - floor| + |toFloor
     * - floor|. Ties go to the lower floor because of the strict comparison. The largest possible
     * sum is 18, which is below the starting 20. If no floor qualifies, the result is 1.
     */
    private int checkBestFloor(char fromBuilding,
                               char toBuilding,
                               int fromFloor,
                               int toFloor) {
        int min = 20;
        int minFloor = 1;
        for (int floor = 1; floor <= 10; floor++) {
            if (check(fromBuilding, toBuilding, floor)) {
                int temp = Math.abs(fromFloor - floor) +
                        Math.abs(toFloor - floor);
                if (temp < min) {
                    min = temp;
                    minFloor = floor;
                }
            }
        }
        return minFloor;
    }
}
