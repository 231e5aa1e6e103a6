/*
 * Checks the model's physics directly on its public arrays. It covers pair and net Coulomb forces,
 * their equal-and-opposite balance, the colour chosen by each charge's sign and the random start.
 * One model is shared, and each test sets up its own positions and charges, or calls _initialize,
 * before running the constraints.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.BeforeClass;
import org.junit.Test;

/** The model's rules: Coulomb forces, their balance, colours and the random start. */
public class ModelRulesTest {
  private static Point_Charge_Force_2D model;

  @BeforeClass
  public static void start() {
    model = new Point_Charge_Force_2D(new String[0]);
  }

  @Test
  public void coulombForceOnAKnownPair() {
    // Only discs 1 and 2 carry charge. They sit 5 m apart along a 3-4-5 triangle, and the three
    // neutral discs are kept apart at the corners.
    model.x = new double[] {0, 3, -8, 8, 8};
    model.y = new double[] {0, 4, -8, -8, 8};
    model.q = new double[] {10, 10, 0, 0, 0};
    model._constraints1();
    // Fx[i][j] is the force on disc i from disc j. Both discs carry 10 µC and repel:
    // 9e9·1e-5·1e-5/25 = 0.036 N, split as 0.036·3/5 = 0.0216 and 0.036·4/5 = 0.0288, pointing
    // away from disc 2.
    assertEquals(-0.0216, model.Fx[0][1], 1e-12);
    assertEquals(-0.0288, model.Fy[0][1], 1e-12);
    assertEquals(0.0216, model.Fx[1][0], 1e-12);
    assertEquals(-0.0216, model.FxNet[0], 1e-12);
    assertEquals(0.0288, model.FyNet[1], 1e-12);
    assertEquals(0, model.FxNet[2], 0);
  }

  @Test
  public void pairForcesAreEqualAndOppositeSoNetForcesSumToZero() {
    model._initialize();
    double sumX = 0, sumY = 0;
    for (int i = 0; i < model.n; i++) {
      sumX += model.FxNet[i];
      sumY += model.FyNet[i];
      // Every pair force must be exactly the negative of its mirror, so the net forces cancel over
      // all discs.
      for (int j = 0; j < model.n; j++) assertEquals(-model.Fx[i][j], model.Fx[j][i], 0);
    }
    assertEquals(0, sumX, 1e-12);
    assertEquals(0, sumY, 1e-12);
  }

  @Test
  public void colourFollowsTheSignOfTheCharge() {
    model._initialize();
    model.q = new double[] {5, -5, 0, 1, -1};
    model._constraints1();
    assertEquals(new Color(250, 0, 0), model.colorball[0]);
    assertEquals(new Color(0, 0, 250), model.colorball[1]);
    // Positive charge gives red, negative gives blue, and zero gives grey.
    assertEquals(new Color(200, 200, 200), model.colorball[2]);
  }

  @Test
  public void startPositionsLieInThePlotAndChargesAreWhole() {
    for (int run = 0; run < 50; run++) {
      model._initialize();
      for (int i = 0; i < model.n; i++) {
        // Fifty random starts must all place each disc in [-10, 10) on both axes and give whole
        // charges no larger than 30 in size.
        assertTrue(model.x[i] >= -10 && model.x[i] < 10 && model.y[i] >= -10 && model.y[i] < 10);
        assertTrue(model.q[i] == Math.rint(model.q[i]) && Math.abs(model.q[i]) <= 30);
      }
      assertEquals(model.q[4], model.q4, 0);
    }
  }
}
