// Stand-in for Play Billing's SKU-details timeout under its shrunk name f.b.a.a.z: SERVICE_TIMEOUT.
package f.b.a.a;

public class z implements Runnable {
  private final j_2 listener;

  public z(j_2 listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.a(u_2.o, null);
  }
}
