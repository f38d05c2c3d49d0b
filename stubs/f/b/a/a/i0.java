// Stand-in for Play Billing's acknowledge timeout under its shrunk name f.b.a.a.i0: SERVICE_TIMEOUT.
package f.b.a.a;

public class i0 implements Runnable {
  private final b listener;

  public i0(b listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.a(u_2.o);
  }
}
