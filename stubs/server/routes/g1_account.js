// Accounts: register (with or without a photo) and forgot password.
const last = v => (Array.isArray(v) ? v[v.length - 1] : v);

module.exports = function (app, db, h) {
  // a new user of the program from a register form, or an HTTP error code and message
  function register(req, res) {
    const b = {};
    for (const k of Object.keys(req.body)) b[k] = String(last(req.body[k]) || '').trim();
    let error = !b.fname || !b.lname || !b.email || !b.password || !b.parent_id ? [400, 'Missing fields'] : null;
    if (db.users.some(u => u.email.toLowerCase() === b.email.toLowerCase() && String(u.parentId) === b.parent_id)) {
      error = [409, 'This email is already registered'];
    }
    if (error) {
      h.reply(res, error[0], error[1]);
      return null;
    }
    const photo = (req.files || []).find(f => f.fieldname === 'image');
    const user = {
      id: h.nextId('users'), fname: b.fname, lname: b.lname, email: b.email, password: b.password,
      company_name: b.company_name || '', title: b.title || '', image: photo ? h.saveUpload(photo) : '',
      parentId: Number(b.parent_id), question1: b.question1, question2: b.question2, device_token: b.device_token
    };
    db.users.push(user);
    return user;
  }

  // without a photo the new user is logged in at once
  app.post('/sign_up_new', (req, res) => {
    const user = register(req, res);
    if (user) h.reply(res, 200, 'Registered successfully', { sid: h.login(user), data: h.publicUser(user), imgPath: h.imgPath(req) });
  });

  app.post('/career_sign_up_newImage', (req, res) => {
    const user = register(req, res);
    if (user) h.reply(res, 200, 'Registered successfully', { data: h.publicUser(user), imgPath: h.imgPath(req) });
  });

  // answered 200 either way; the message tells which
  app.post('/forgotPassword', (req, res) => {
    const email = String(req.body.email || '').trim().toLowerCase();
    const user = db.users.find(u => u.email.toLowerCase() === email && String(u.parentId) === String(req.body.parent_id));
    if (!user) return h.reply(res, 200, 'No account is registered with ' + email);
    db.password_resets = db.password_resets || [];
    db.password_resets.push({ user_id: user.id, at: new Date().toISOString() });
    h.reply(res, 200, 'A password reset link has been sent to ' + user.email);
  });
};
