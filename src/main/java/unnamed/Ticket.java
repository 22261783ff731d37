package unnamed;

/** A ticket as the older single-ticket NFC screen shows it: its number, rides and days left, and the day it was bought. */
public final class Ticket {
    public long number;
    public int tripsLeft;
    public int daysLeft;
    public String buyDate;

    public void setNumber(long number) {
        this.number = number;
    }

    public void setTripsLeft(int tripsLeft) {
        this.tripsLeft = tripsLeft;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }
}
