/*
 * Runs one elevator as a thread that serves only its private queue, which its controller fills. A
 * vertical elevator moves floor by floor inside one building, and a horizontal one moves building
 * by building around the ring A to E on one floor. Each loop of run calls als, which picks a
 * target request, builds the list of stops, then either opens the doors or moves one step. When a
 * passenger gets off, the next leg of their trip is released by setting its flag in the matching
 * shared queue.
 */
package hw3;

import com.oocourse.TimableOutput;

import java.util.ArrayList;
import java.util.LinkedList;

public class Elevator implements Runnable {

    private final String id;
    private int maxContent;
    private final WaitQueue waitQueue;
    private final LinkedList<MyRequest> members;
    private double speed;
    /**
     * Stored but not read by any method here.
     */
    private int switchInfo;
    private int floor;
    private char building;
    private boolean up;
    private MyRequest main;
    /**
     * It is 1 after a move and 0 after a door cycle. Because of this the elevator never opens
     * twice in a row at the same spot, so the next step after a door cycle is always a move.
     */
    private int status;
    private final String type;
    private final ClockWiser clockWiser;

    public Elevator(String id,
                    char building,
                    int floor,
                    WaitQueue waitQueue,
                    String type,
                    double speed,
                    int maxContent,
                    int switchInfo) {
        this.id = id;
        this.maxContent = maxContent;
        this.waitQueue = waitQueue;
        this.members = new LinkedList<>();
        this.floor = floor;
        this.building = building;
        this.up = true;
        this.speed = speed;
        this.main = null;
        this.status = 1;
        this.type = type;
        this.clockWiser = new ClockWiser();
        this.switchInfo = switchInfo;
    }

    public void run() {
        while (true) {
            synchronized (waitQueue) {
                if (members.isEmpty() &&
                        waitQueue.isEnd() &&
                        waitQueue.isEmpty()) {
                    break;
                } else {
                    // It sleeps only while there is nothing aboard and nothing queued. Any add or
                    // close on the private queue wakes it.
                    if (members.isEmpty() &&
                            waitQueue.isEmpty()) {
                        try {
                            waitQueue.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                waitQueue.notifyAll();
            }
            als();
        }
    }

    /**
     * The target is the first passenger aboard, or the first ready entry in the private queue when
     * the car is empty, and it decides the value of up. In horizontal mode, up means clockwise on
     * the ring.
     */
    private void updateMain() {
        if (members.isEmpty()) {
            synchronized (waitQueue) {
                main = waitQueue.getHeader();
                waitQueue.notifyAll();
            }
            up = updateDirection();
        } else {
            main = members.get(0);
            if (isBuilding()) {
                up = main.getToFloor() > floor;
            } else {
                up = clockWiser.getDirection(building,
                        main.getToBuilding());
            }
        }
    }


    /**
     * If the car is not yet at the target's pickup point, it heads there, otherwise toward the
     * drop-off. On the ring, the shorter way is chosen, with ties going clockwise. For example, a
     * car at E with a target from A gets true, since E to A is one clockwise hop.
     */
    public boolean updateDirection() {
        if (isBuilding()) {
            if (main.getFromFloor() == floor) {
                return main.getToFloor() > floor;
            }
            return main.getFromFloor() > floor;
        } else {
            if (main.getFromBuilding() != building) {
                return clockWiser.getDirection(
                        building, main.getFromBuilding());
            } else {
                return clockWiser.getDirection(
                        building, main.getToBuilding());
            }
        }
    }

    private void als() {
        if (members.isEmpty() &&
                waitQueue.isEnd() &&
                waitQueue.isEmpty()) {
            // The same end test as in run. It is needed because the wait in run can end with the
            // queue closed and empty.
            return;
        }
        updateMain();
        ArrayList<Integer> list;
        synchronized (waitQueue) {
            list = getMarkedList();
        }
        if (list.contains(floor) && status == 1) {
            status = 0;
            openAndClose();
        } else if (list.contains((int) building) && status == 1) {
            status = 0;
            openAndClose();
        } else {
            if (!up) {
                status = 1;
                down();
            } else {
                status = 1;
                up();
            }
        }
    }

    /**
     * Holds every drop-off point of riders, plus the pickup points of queued entries. isFull does
     * not change inside the loops, so a full car lists no pickups at all. For example, with 8
     * aboard and capacity 8, only drop-offs are listed.
     */
    private ArrayList<Integer> getMarkedList() {
        ArrayList<Integer> list = new ArrayList<>();
        if (isBuilding()) {
            for (MyRequest member : members) {
                list.add(member.getToFloor());
            }
            for (int i = 0; i < waitQueue.getLength(); i++) {
                if (isFull()) {
                    break;
                }
                list.add(waitQueue.getPerson(i).getFromFloor());
            }
        } else {
            for (MyRequest member : members) {
                list.add((int) member.getToBuilding());
            }
            for (int i = 0; i < waitQueue.getLength(); i++) {
                if (isFull()) {
                    break;
                }
                list.add((int) waitQueue.getPerson(i).getFromBuilding());
            }
        }
        return list;
    }

    private void up() {
        // Speed is seconds per step, so 0.6 gives a 600 ms pause before arriving.
        double t = speed * 1000;
        try {
            Thread.sleep((long) t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isBuilding()) {
            floor++;
        } else {
            // Horizontal moves take their direction from up, so down() moves the same way here.
            building = clockWiser.move(up, building);
        }
        TimableOutput.println("ARRIVE-" + building +
                "-" + floor + "-" + id);
    }

    private void down() {
        double t = speed * 1000;
        try {
            Thread.sleep((long) t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isBuilding()) {
            floor--;
        } else {
            building = clockWiser.move(up, building);
        }
        TimableOutput.println("ARRIVE-" + building +
                "-" + floor + "-" + id);
    }

    private void openAndClose() {
        ArrayList<MyRequest> peopleLeaving = new ArrayList<>();
        TimableOutput.println("OPEN-" + building +
                "-" + floor + "-" + id);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The index is stepped back after each removal so that the element that shifted into slot
        // i is still checked.
        for (int i = 0; i < members.size(); i++) {
            MyRequest p = members.get(i);
            if (p.getToFloor() == floor && isBuilding() ||
                    p.getToBuilding() == building && !isBuilding()) {
                members.remove(p);
                peopleLeaving.add(p);
                i--;
                TimableOutput.println("OUT-" + p.getPersonId() +
                        "-" + building + "-" + floor + "-" + id);
            }
        }
        synchronized (waitQueue) {
            for (int i = 0; i < waitQueue.getLength(); i++) {
                if (isFull()) {
                    break;
                }
                MyRequest p = waitQueue.getPerson(i);
                boolean personUp;
                if (isBuilding()) {
                    personUp = p.getToFloor() > p.getFromFloor();
                } else {
                    personUp = clockWiser.getDirection(
                            p.getFromBuilding(), p.getToBuilding());
                }
                // A queued entry boards only at its pickup point and only if its own direction
                // matches the car's. On the ring, the entry's direction is its shorter way.
                // Boarding stops once the car is full.
                if ((isBuilding() && p.getFromFloor() == floor ||
                        !isBuilding() && p.getFromBuilding() == building)
                        && up == personUp) {
                    members.add(p);
                    waitQueue.remove(p);
                    i--;
                    TimableOutput.println("IN-" + p.getPersonId() +
                            "-" + building + "-" + floor + "-" + id);
                }
            }
            waitQueue.notifyAll();
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        TimableOutput.println("CLOSE-" + building +
                "-" + floor + "-" + id);
        // This runs after CLOSE, so the next leg is released only once the rider is out. A
        // vertical drop-off leads to the horizontal queue of that floor, at index floor + 4. A
        // horizontal drop-off leads to the vertical queue of that building, at index building -
        // 'A'.
        for (MyRequest p:peopleLeaving) {
            if (isBuilding()) {
                WaitQueue switchQueue = TotalWaitQueues.getInstance().
                        getWaitQueues().get(floor + 4);
                synchronized (switchQueue) {
                    if (switchQueue.containsPerson(p.getPersonId())) {
                        switchQueue.setFlag(p.getPersonId());
                    }
                    switchQueue.notifyAll();
                }

            } else {
                WaitQueue switchQueue = TotalWaitQueues.getInstance().
                        getWaitQueues().get(building - 'A');
                synchronized (switchQueue) {
                    if (switchQueue.containsPerson(p.getPersonId())) {
                        switchQueue.setFlag(p.getPersonId());
                    }
                    switchQueue.notifyAll();
                }
            }
        }
    }

    /**
     * Uses >= rather than ==, so a capacity of 0 always reads as full.
     */
    public boolean isFull() {
        return members.size() >= maxContent;
    }

    private boolean isBuilding() {
        return type.equals("building");
    }
}
