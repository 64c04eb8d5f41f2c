/*
 * Runs one elevator thread of either kind: a building elevator moves between floors of a fixed
 * building, and a floor elevator moves around the ring of buildings on a fixed floor. Each als
 * step picks a main request and builds a list of stops, then opens the doors here or moves one
 * stop. For floor elevators, stops are building letters stored as char codes, and up means
 * clockwise. The run loop waits on the private queue when idle and ends once it is closed and
 * empty with nobody aboard.
 */
package hw2;

import com.oocourse.TimableOutput;
import com.oocourse.elevator2.PersonRequest;

import java.util.ArrayList;
import java.util.LinkedList;

public class Elevator implements Runnable {
    //  Members
    private final String id;
    private final int maxContent;
    private char building;
    private final LinkedList<PersonRequest> members;
    private final WaitQueue waitQueue;
    private final double speed;
    private final String type;
    private final ClockWiser clockWiser;


    //  State Variables
    private int floor;
    private boolean up;
    private PersonRequest main;
    /**
     * 1 after a move and 0 after opening the doors, so the doors open at most once per stop and
     * the next step must move; starting at 1 allows opening at the start position.
     */
    private int status;

    //  Initial Elevator
    public Elevator(String id, char building, int floor, WaitQueue waitQueue, String type) {
        this.id = id;
        this.maxContent = 6;
        this.waitQueue = waitQueue;
        this.members = new LinkedList<>();
        this.floor = floor;
        this.building = building;
        this.up = true;
        this.speed = 0.4;
        this.main = null;
        this.status = 1;
        this.type = type;
        this.clockWiser = new ClockWiser();
    }

    //  Main Life Cycle
    @Override
    public void run() {
        while (true) {
            synchronized (this.waitQueue) {
                if (members.isEmpty() && waitQueue.isEnd() && waitQueue.isEmpty()) {
                    break;
                } else if (members.isEmpty() && waitQueue.isEmpty()) {
                    try {
                        waitQueue.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                this.waitQueue.notifyAll();
            }
            als();
        }
    }

    private void updateMain() {
        if (members.isEmpty()) {
            synchronized (this.waitQueue) {
                this.main = this.waitQueue.getHeader();
                this.waitQueue.notifyAll();
            }
            this.up = updateDirection();
        } else {
            this.main = this.members.get(0);
            if (isBuilding()) {
                this.up = this.main.getToFloor() > this.floor;
            } else {
                this.up = clockWiser.getDirection(this.building, this.main.getToBuilding());
            }
        }
    }


    /**
     * With nobody aboard, heads toward the main request's pickup, or toward its destination once
     * already at the pickup; floor elevators take the shorter way round the ring.
     */
    public boolean updateDirection() {
        if (isBuilding()) {
            if (this.main.getFromFloor() == this.floor) {
                return this.main.getToFloor() > this.floor;
            } else {
                return this.main.getFromFloor() > this.floor;
            }
        } else {
            if (this.main.getFromBuilding() != this.building) {
                return clockWiser.getDirection(building, main.getFromBuilding());
            } else {
                return clockWiser.getDirection(building, main.getToBuilding());
            }
        }
    }

    //  One scheduling step: open the doors here or move one stop
    private void als() {
        if (members.isEmpty() && waitQueue.isEnd() && waitQueue.isEmpty()) {
            return;
        }
        updateMain();
        ArrayList<Integer> list;
        synchronized (this.waitQueue) {
            list = getMarkedList();
        }
        // Building elevators match by floor number; floor elevators keep their floor fixed and
        // match by building letter, whose char code is what getMarkedList stores.
        if (list.contains(this.floor) && this.status == 1) {
            this.status = 0;
            openAndClose();
        } else if (list.contains((int)(this.building)) && this.status == 1) {
            this.status = 0;
            openAndClose();
        } else if (!this.up) {
            this.status = 1;
            down();
        } else {
            this.status = 1;
            up();
        }
    }

    /**
     * Collects destinations of passengers plus, unless full, pickups of everyone waiting; the
     * caller holds the queue lock. Example: a floor elevator carrying someone to C, standing at C,
     * finds 'C' (67) in the list and stops.
     */
    private ArrayList<Integer> getMarkedList() {
        ArrayList<Integer> list = new ArrayList<>();
        if (isBuilding()) {
            for (PersonRequest member : members) {
                list.add(member.getToFloor());
            }
            for (int i = 0; i < waitQueue.getLength(); i++) {
                if (isFull()) {
                    break;
                }
                list.add(waitQueue.getPerson(i).getFromFloor());
            }
        } else {
            for (PersonRequest member : members) {
                list.add((int) (member.getToBuilding()));
            }
            for (int i = 0; i < waitQueue.getLength(); i++) {
                if (isFull()) {
                    break;
                }
                list.add((int)(waitQueue.getPerson(i).getFromBuilding()));
            }
        }
        return list;
    }

    private void up() {
        double t = this.speed * 1000;
        try {
            Thread.sleep((long)t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isBuilding()) {
            this.floor++;
        } else {
            // In a floor elevator a move steps one building around the ring, clockwise when up is
            // true, and leaves the floor unchanged.
            this.building = clockWiser.move(up, building);
        }
        TimableOutput.println("ARRIVE-" + building + "-" + this.floor + "-" + this.id);
    }

    private void down() {
        double t = this.speed * 1000;
        try {
            Thread.sleep((long)t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (isBuilding()) {
            this.floor--;
        } else {
            // als calls down only when up is false, so this step goes anticlockwise.
            this.building = clockWiser.move(up, building);
        }
        TimableOutput.println("ARRIVE-" + building + "-" + this.floor + "-" + this.id);
    }

    //  Open And Close
    private void openAndClose() {
        TimableOutput.println("OPEN-" + this.building + "-" + this.floor + "-" + this.id);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < members.size(); i++) {
            PersonRequest p = members.get(i);
            // Building elevators drop passengers by floor, floor elevators by building.
            if ((p.getToFloor() == this.floor && isBuilding()) ||(p.getToBuilding() == this.building && !isBuilding())) {
                members.remove(p);
                // Stepping i back keeps the element that slid into slot i from being skipped.
                i--;
                TimableOutput.println("OUT-" + p.getPersonId() + "-" + building + "-" + floor + "-" + id);
            }
        }
        synchronized (this.waitQueue) {
            for (int i = 0; i < waitQueue.getLength(); i++) {
                PersonRequest p = waitQueue.getPerson(i);
                if (isFull()) {
                    break;
                }
                boolean personUp;
                if (isBuilding()) {
                    personUp = p.getToFloor() > p.getFromFloor();
                } else {
                    // A person's ring direction is the shorter way from pickup to destination
                    // building, so they board only if it matches the way the elevator is turning.
                    personUp = clockWiser.getDirection(p.getFromBuilding(), p.getToBuilding());
                }
                if (((isBuilding() && p.getFromFloor() == this.floor) || (!isBuilding() && (p.getFromBuilding() == this.building)))
                        && this.up == personUp) {
                    members.add(p);
                    waitQueue.remove(p);
                    i--;
                    TimableOutput.println("IN-" + p.getPersonId() + "-" + building + "-" + this.floor + "-" + this.id);
                }
            }
            this.waitQueue.notifyAll();
        }
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        TimableOutput.println("CLOSE-" + building + "-" + floor + "-" + id);
    }

    //  Tool
    public boolean isFull() {
        return members.size() >= maxContent;
    }

    /**
     * The kind is fixed at construction and decides whether the floor or the building changes on a
     * move.
     */
    private boolean isBuilding() {
        return this.type.equals("building");
    }
}
