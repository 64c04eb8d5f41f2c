// Stand-in for the programs' input/output library (com.oocourse): the common type of requests.
package com.oocourse.elevator2;

public interface Request {
}
