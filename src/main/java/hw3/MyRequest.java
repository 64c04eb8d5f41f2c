package hw3;

import com.oocourse.elevator3.PersonRequest;

/**
 * One leg of a person's trip. Flag 1 means the leg may be handed to an elevator; 0 means it waits
 * until the elevator of the earlier leg lets the person out.
 */
public class MyRequest {

    private final int fromFloor;
    private final int toFloor;
    private final char fromBuilding;
    private final char toBuilding;
    private final int personId;
    /**
     * This is the only field that changes after construction. Every other field is fixed, so a
     * leg's route never changes once it is made.
     */
    private int flag;

    /**
     * Copies the whole trip's endpoints. Legs of a multi-leg trip are built with the other
     * constructor, each with its own ends.
     */
    public MyRequest(PersonRequest personRequest, int flag) {
        this(personRequest.getFromFloor(),
                personRequest.getToFloor(),
                personRequest.getFromBuilding(),
                personRequest.getToBuilding(),
                personRequest.getPersonId(),
                flag);
    }

    public MyRequest(int fromFloor,
                     int toFloor,
                     char fromBuilding,
                     char toBuilding,
                     int personId,
                     int flag) {
        this.fromFloor = fromFloor;
        this.toFloor = toFloor;
        this.fromBuilding = fromBuilding;
        this.toBuilding = toBuilding;
        this.personId = personId;
        this.flag = flag;
    }

    public int getFromFloor() {
        return fromFloor;
    }

    public int getToFloor() {
        return toFloor;
    }

    public char getFromBuilding() {
        return fromBuilding;
    }

    public char getToBuilding() {
        return toBuilding;
    }

    public int getPersonId() {
        return personId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
