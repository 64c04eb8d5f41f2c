/*
 * Runs one elevator for one building as a thread that serves requests from a shared queue it reads
 * directly. The run loop sleeps on the queue while there is nothing to do. It exits once the queue
 * is closed and empty and no one is aboard. Otherwise each als call either opens the doors at the
 * current floor or moves one floor toward the main request chosen by updateMain. Queue reads and
 * removals happen while holding the queue's lock, which the producer also uses when adding.
 */
package hw1;

import com.oocourse.TimableOutput;
import com.oocourse.elevator1.PersonRequest;

import java.util.ArrayList;
import java.util.LinkedList;

public class Elevator implements Runnable {
    //  Members
    private final int id;
    private final int maxContent;
    private final char building;
    private final LinkedList<PersonRequest> members;
    private final WaitQueue waitQueue;
    private final double speed;

    //  State Variables
    private int floor;
    private boolean up;
    private PersonRequest main;
    /**
     * Set to the current floor before every open or move, so the doors open only when the floor
     * differs from it; after opening, the next step must move, and starting at 2 lets the doors
     * open on floor 1 at once.
     */
    private int preFloor;

    //  Initial Elevator
    public Elevator(int id, char building, WaitQueue waitQueue) {
        this.id = id;
        this.maxContent = 6;
        this.waitQueue = waitQueue;
        this.members = new LinkedList<>();
        this.floor = 1;
        this.building = building;
        this.up = true;
        this.speed = 0.4;
        this.main = null;
        this.preFloor = 2;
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
                        // Releases the lock until the producer adds a request or closes the queue;
                        // als rechecks the exit condition afterwards.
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

    /**
     * With no one aboard, steers by the oldest waiting request, going up if its pickup is above,
     * or if it is here and its destination is above; otherwise steers by the first passenger
     * toward its destination.
     */
    private void updateMain() {
        if (members.isEmpty()) {
            synchronized (this.waitQueue) {
                this.main = this.waitQueue.getHeader();
                this.waitQueue.notifyAll();
            }
            this.up = this.main.getFromFloor() > this.floor ||
                    (this.main.getFromFloor() == this.floor) && this.main.getToFloor() > this.floor;
        } else {
            this.main = this.members.get(0);
            this.up = this.main.getToFloor() > this.floor;
        }
    }

    //  One scheduling step: open the doors here or move one floor
    private void als() {
        if (members.isEmpty() && waitQueue.isEnd() && waitQueue.isEmpty()) {
            return;
        }
        updateMain();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            list.add(members.get(i).getToFloor());
        }
        synchronized (this.waitQueue) {
            // isFull cannot change inside this loop, so a full car adds no pickup floors at all
            // and with 6 aboard only destinations make it stop.
            for (int i = 0; i < waitQueue.getLength(); i++) {
                if (isFull()) {
                    break;
                }
                list.add(waitQueue.getPerson(i).getFromFloor());
            }
        }
        // Example: on floor 3 with a passenger bound for 3, the doors open and preFloor becomes 3,
        // so the next call moves instead of reopening.
        if (list.contains(floor) && this.preFloor != this.floor) {
            this.preFloor = floor;
            openAndClose();
        } else if (!this.up) {
            this.preFloor = floor;
            down();
        } else {
            this.preFloor = floor;
            up();
        }
    }

    private void up() {
        this.up = true;
        // A speed of 0.4 s per floor becomes a 400 ms sleep before arriving.
        double t = this.speed * 1000;
        try {
            Thread.sleep((long)t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.floor++;
        TimableOutput.println("ARRIVE-" + building + "-" + this.floor + "-" + this.id);
    }

    private void down() {
        this.up = false;
        double t = this.speed * 1000;
        try {
            Thread.sleep((long)t);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.floor--;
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
        // Stepping i back after a removal keeps the element that slid into slot i from being
        // skipped.
        for (int i = 0; i < members.size(); i++) {
            PersonRequest p = members.get(i);
            if (p.getToFloor() == this.floor) {
                members.remove(p);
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
                boolean personUp = p.getToFloor() > p.getFromFloor();
                // Only people at this floor whose trip runs the elevator's current way board,
                // until capacity 6 is reached.
                if (p.getFromFloor() == this.floor && this.up == personUp) {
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
}
