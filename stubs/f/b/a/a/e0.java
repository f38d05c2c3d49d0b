// Stand-in for Play Billing's purchase-history timeout under its shrunk name f.b.a.a.e0: SERVICE_TIMEOUT.
package f.b.a.a;

public class e0 implements Runnable {
  private final h listener;

  public e0(h listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.a(u_2.o, null);
  }
}
